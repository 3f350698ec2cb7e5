/* Stand-in for Photon, the lighting library of the cube page. The stand-in renderer draws
   nothing, so there is no shading to do. */
