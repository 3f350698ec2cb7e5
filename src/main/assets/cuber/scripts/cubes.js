// The cube the app drives: cube.twistQueue.add(letters) queues twists, which play one after
// another, each taking cube.twistDuration ms (cube.setDuration); after each twist the page logs
// "<54 stickers> <twists left>>Liya". cube.isRotating spins the view. The global camera is
// cube.camera.
ERNO.Cube = function () {
    var cube = this;
    this.cubelets = new ERNO.Cubelets();
    this.camera = new THREE.PerspectiveCamera(35, 1, 1, 6000);
    this.rotation = {x: 0, y: 0, z: 0};
    this.twistDuration = 500;
    this.isRotating = 0;
    this.isTwisting = false;
    this.renderer = new THREE.CSS3DRenderer();
    this.twistQueue = new ERNO.Queue(ERNO.Twist.validate);
    this.twistQueue.onAdd = function () {
        cube.twistNext();
    };
};

ERNO.Cube.prototype.setDuration = function (ms) {
    this.twistDuration = ms;
};

ERNO.Cube.prototype.getState = function () {
    return this.cubelets.toString();
};

ERNO.Cube.prototype.twistNext = function () {
    var cube = this;
    while (!this.isTwisting && this.twistQueue.isReady()) {
        var twist = new ERNO.Twist(this.twistQueue.next());
        if (this.twistDuration > 0) {
            this.isTwisting = true;
            setTimeout(function () {
                cube.isTwisting = false;
                cube.twisted(twist);
                cube.twistNext();
            }, this.twistDuration);
        } else {
            this.twisted(twist);
        }
    }
};

ERNO.Cube.prototype.twisted = function (twist) {
    this.cubelets.turn(twist);
    this.renderer.render(this, this.camera);
    console.log(this.getState() + ' ' + this.twistQueue.future.length + '>Liya');
};

ERNO.Cube.prototype.show = function (container) {
    var cube = this;
    if (container && this.renderer.domElement) {
        container.appendChild(this.renderer.domElement);
    }
    this.renderer.render(this, this.camera);
    if (typeof requestAnimationFrame === 'function') {
        var loop = function () {
            if (cube.isRotating) {
                cube.rotation.y += 0.02;
                cube.renderer.render(cube, cube.camera);
            }
            requestAnimationFrame(loop);
        };
        requestAnimationFrame(loop);
    }
};
