// Turn directions. An upper-case twist letter turns its face clockwise, a lower-case one
// anticlockwise (seen from that face).
ERNO.Direction = {
    CLOCKWISE: 1,
    ANTICLOCKWISE: -1,
    of: function (letter) {
        return letter === letter.toUpperCase() ? 1 : -1;
    }
};
