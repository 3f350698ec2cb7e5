// One twist of the queue, from its letter: "R" is R clockwise, "r" is R anticlockwise.
ERNO.Twist = function (command) {
    this.command = command;
    this.face = command.toUpperCase();
    this.direction = ERNO.Direction.of(command);
};

ERNO.Twist.validate = function (command) {
    return typeof command === 'string' && command.length === 1 &&
        ERNO.slices.hasOwnProperty(command.toUpperCase());
};
