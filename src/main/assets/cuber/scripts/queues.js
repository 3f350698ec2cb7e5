// A first-in first-out queue. add() takes one item or a string of twist letters;
// items the validation refuses are dropped. onAdd is called after each add.
ERNO.Queue = function (validation) {
    this.future = [];
    this.history = [];
    this.validate = validation || function () { return true; };
    this.onAdd = null;
};

ERNO.Queue.prototype.add = function (items) {
    var list = typeof items === 'string' ? items.split('') : [items];
    for (var i = 0; i < list.length; i++) {
        if (this.validate(list[i])) {
            this.future.push(list[i]);
        }
    }
    if (this.onAdd) {
        this.onAdd();
    }
    return this;
};

ERNO.Queue.prototype.isReady = function () {
    return this.future.length > 0;
};

ERNO.Queue.prototype.next = function () {
    var item = this.future.shift();
    this.history.push(item);
    return item;
};
