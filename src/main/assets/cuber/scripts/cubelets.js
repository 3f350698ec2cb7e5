// The stickers of the cube: 54 letters, turned by one twist at a time.
ERNO.Cubelets = function (state) {
    this.state = (state || ERNO.SOLVED).split('');
};

ERNO.Cubelets.prototype.turn = function (twist) {
    var slice = ERNO.slices[twist.face];
    var turns = twist.direction === ERNO.Direction.CLOCKWISE ? 1 : 3;
    for (var t = 0; t < turns; t++) {
        var before = this.state.slice();
        for (var i = 0; i < 54; i++) {
            this.state[i] = before[slice[i]];
        }
    }
};

ERNO.Cubelets.prototype.toString = function () {
    return this.state.join('');
};
