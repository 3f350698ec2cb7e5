// Template of cuber/scripts/colors.js: the app puts its six sticker colours in place of <code1..6>.
ERNO.colors = {
    g: '<code1>',
    y: '<code2>',
    o: '<code3>',
    w: '<code4>',
    r: '<code5>',
    b: '<code6>'
};
