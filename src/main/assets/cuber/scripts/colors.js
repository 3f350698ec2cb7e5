// Sticker colours by letter. The app rewrites this file from colorScript.js on every start.
ERNO.colors = {
    g: '#00AA00',
    y: '#EEDD00',
    o: '#FF6600',
    w: '#EEEEEE',
    r: '#FF0000',
    b: '#0061FF'
};
