// Stand-in for CameraX SessionConfig; signature only.
package camera;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SchemeCheckedListener {
    public List errorListeners = new ArrayList();

    public Collection getSurfaces() {
        return new ArrayList();
    }
}
