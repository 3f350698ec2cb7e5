// Sticker index groups: the nine stickers of each face block.
ERNO.groups = {};
(function () {
    for (var f = 0; f < ERNO.FACES.length; f++) {
        var face = [];
        for (var i = 0; i < 9; i++) {
            face.push(f * 9 + i);
        }
        ERNO.groups[ERNO.FACES.charAt(f)] = face;
    }
})();

ERNO.isSolved = function (state) {
    for (var face in ERNO.groups) {
        var stickers = ERNO.groups[face];
        for (var i = 1; i < stickers.length; i++) {
            if (state[stickers[i]] !== state[stickers[0]]) {
                return false;
            }
        }
    }
    return true;
};
