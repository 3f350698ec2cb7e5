// The cube unfolded into a cross-shaped net: the cell (column, row) of each face
// in a 4 x 3 grid of faces, used to draw the stickers.
ERNO.folds = {
    U: [1, 0],
    L: [0, 1],
    F: [1, 1],
    R: [2, 1],
    B: [3, 1],
    D: [1, 2]
};

// Position of sticker index in the net, in sticker units.
ERNO.foldPosition = function (index) {
    var face = ERNO.FACES.charAt(Math.floor(index / 9));
    var cell = index % 9;
    var fold = ERNO.folds[face];
    return {x: fold[0] * 3 + cell % 3, y: fold[1] * 3 + Math.floor(cell / 3)};
};
