// Page code of the solution screen cube: the ERNO namespace.
// The cube state is 54 sticker letters in six blocks of nine: F R B L U D,
// the same order and letters (g o b r y w) as the app's sticker map.
var ERNO = {};

ERNO.FACES = 'FRBLUD';
ERNO.SOLVED = 'gggggggggooooooooobbbbbbbbbrrrrrrrrryyyyyyyyywwwwwwwww';

ERNO.extend = function (target, source) {
    for (var key in source) {
        if (source.hasOwnProperty(key)) {
            target[key] = source[key];
        }
    }
    return target;
};
