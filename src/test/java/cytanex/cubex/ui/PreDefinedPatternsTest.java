/*
 * Exercises the patterns screen reached from Settings, which lists, renames and deletes a saved
 * custom pattern. It also covers creating a pattern by manual or camera input, using a saved
 * pattern as a target state, previewing a predefined pattern and the two-step back behaviour.
 * Before each test SharedState is seeded with one saved pattern named Mine, its cube state in
 * undoList, an odd redoList entry and a solve count of 1. After each test the lists are emptied
 * and the count zeroed, so later tests see no saved pattern.
 */
package cytanex.cubex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.msydapps.mofang.R;

import host.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.cube.CubeHelper;
import app.cube.SharedState;
import storage.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class PreDefinedPatternsTest {
    /**
     * A state where each face has only its centre letter set, in the same g, o, b, r, y, w face
     * order as the solved cube, with 's' in every other place.
     */
    static final String CENTRES = "ssssgssssssssossssssssbssssssssrssssssssysssssssswssss";

    @Before
    public void reset() {
        SettingsStore.initialize(RuntimeEnvironment.getApplication());
        SharedState.hasSolution = false;
        // solutionList holds pattern names and undoList the matching cube states; the tests check
        // that both change together on rename, use and delete.
        SharedState.solutionList = new ArrayList<>(Arrays.asList("Mine"));
        SharedState.undoList = new ArrayList<>(Arrays.asList((String) CubeHelper.STYLE_ONE.get("Wire")));
        SharedState.redoList = new ArrayList<>(Arrays.asList("x"));
        SharedState.solveCount = 1;
    }

    @After
    public void clear() {
        SharedState.solutionList = new ArrayList<>();
        SharedState.undoList = new ArrayList<>();
        SharedState.redoList = new ArrayList<>();
        SharedState.solveCount = 0;
    }

    static PreDefinedPatterns fromSettings() throws Exception {
        // Settings is opened and its custom-patterns row clicked first, so the screen is reached
        // the way a user reaches it and SettingsActivity.patternCountLabel is filled for the
        // delete check.
        StartApp.open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class))
                .findViewById(R.id.CustomPatterns).performClick();
        return (PreDefinedPatterns) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), PreDefinedPatterns.class)
                .putExtra("FromState", CENTRES).putExtra("ToState", CENTRES).putExtra("To", true)
                .putExtra("GotoCust", true).putExtra("FromSettings", true));
    }

    @Test
    public void savedPatternIsListedRenamedAndDeleted() throws Exception {
        PreDefinedPatterns p = fromSettings();
        // The bad face entry is repaired in place, not appended.
        assertEquals(Arrays.asList("0"), SharedState.redoList);
        assertEquals("Mine", p.arrName.get(0).getText().toString());

        p.arrLayoutImg.get(0).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.NameText)).setText("Wire two");
        edit.findViewById(R.id.Butt3).performClick();
        StartApp.settle();
        assertEquals("Wire two", SharedState.solutionList.get(0));
        assertEquals("Wire two", p.arrName.get(0).getText().toString());
        // Clearing the list and reloading from SettingsStore proves the rename was written to
        // storage and not only kept in memory.
        SharedState.solutionList.clear();
        SettingsStore.initialize(p);
        assertEquals(Arrays.asList("Wire two"), SharedState.solutionList);

        p.arrLayout.get(0).performLongClick();
        edit = ShadowAlertDialog.getLatestAlertDialog();
        // Butt2 is pressed twice to get through the delete confirmation. Afterwards the count is
        // 0, the states list is empty, the list shows its lonely placeholder and the Settings
        // count label reads none.
        edit.findViewById(R.id.Butt2).performClick();
        edit.findViewById(R.id.Butt2).performClick();
        StartApp.settle();
        assertEquals(0, SharedState.solveCount);
        assertTrue(SharedState.undoList.isEmpty());
        LinearLayout list = p.findViewById(R.id.dynamicContent);
        assertEquals(p.getString(R.string.lonely), ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(p.getString(R.string.none), SettingsActivity.patternCountLabel.getText().toString());
    }

    @Test
    public void aNameOfSpacesIsAskedForAgain() throws Exception {
        PreDefinedPatterns p = fromSettings();
        // the Settings row's own start of this screen
        shadowOf(p).getNextStartedActivity();
        p.findViewById(R.id.NewPattern).performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) popup.findViewById(R.id.NameText)).setText("  ");
        popup.findViewById(R.id.ManIP).performClick();
        assertNull(shadowOf(p).getNextStartedActivity());

        p.arrLayoutImg.get(0).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.NameText)).setText("   ");
        edit.findViewById(R.id.Butt3).performClick();
        StartApp.settle();
        assertEquals("Mine", SharedState.solutionList.get(0));
        assertEquals(p.getString(R.string.name_pattern), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedPatternBecomesTheToState() throws Exception {
        PreDefinedPatterns p = fromSettings();
        // Tapping a saved row starts PatternSolver with that pattern's stored state as ToState.
        p.arrLayout.get(0).performClick();
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(PatternSolver.class.getName(), next.getComponent().getClassName());
        assertEquals(SharedState.undoList.get(0), next.getStringExtra("ToState"));
    }

    @Test
    public void newPatternByCameraOpensTheCameraOnceAllowed() throws Exception {
        PreDefinedPatterns p = fromSettings();
        // the Settings row's own start of this screen
        shadowOf(p).getNextStartedActivity();
        p.findViewById(R.id.NewPattern).performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        // With one pattern already saved, the name proposed for a new one is the my_pattern text
        // followed by 2.
        assertEquals(p.getString(R.string.my_pattern) + " 2", ((EditText) popup.findViewById(R.id.NameText)).getText().toString());
        popup.findViewById(R.id.CamIP).performClick();
        // The camera choice asks for the camera permission with request code 123. Granting it
        // (result 0) starts CameraInput with the proposed name and the New and FromSettings flags.
        assertEquals(123, shadowOf(p).getLastRequestedPermission().requestCode);
        p.onRequestPermissionsResult(123, new String[]{"android.permission.CAMERA"}, new int[]{0});
        Intent cam = shadowOf(p).getNextStartedActivity();
        assertEquals(CameraInput.class.getName(), cam.getComponent().getClassName());
        assertEquals("My pattern 2", cam.getStringExtra("PatternName"));
        assertTrue(cam.getBooleanExtra("New", false) && cam.getBooleanExtra("FromSettings", false));
    }

    @Test
    public void newPatternByManualInputKeepsTheNameAndTheWayBack() throws Exception {
        PreDefinedPatterns p = fromSettings();
        p.findViewById(R.id.NewPattern).performClick();
        // Manual input receives the same proposed name and flags as the camera path.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ManIP).performClick();
        Intent manual = shadowOf(p).getNextStartedActivity();
        assertEquals(ManualInput.class.getName(), manual.getComponent().getClassName());
        assertEquals("My pattern 2", manual.getStringExtra("PatternName"));
        assertTrue(manual.getBooleanExtra("New", false) && manual.getBooleanExtra("FromSettings", false));
    }

    @Test
    public void backGoesFromCustomToPredefinedThenLeaves() throws Exception {
        PreDefinedPatterns p = fromSettings();
        // The intent carries GotoCust true, but the field reads false once the screen is open. The
        // first back sets it and keeps the screen; the second back finishes it.
        assertTrue(!p.GotoCust);
        p.onBackPressed();
        assertTrue(p.GotoCust && !p.isFinishing());
        p.onBackPressed();
        assertTrue(p.isFinishing());
    }

    @Test
    public void longPressPreviewsAPredefinedPattern() throws Exception {
        PreDefinedPatterns p = fromSettings();
        View first = ((LinearLayout) p.findViewById(R.id.AyshuKushumbi)).getChildAt(0);
        // A long press on the first predefined row opens a preview dialog for the checkerboard,
        // whose first sticker is drawn in pieceColor('g').
        first.performLongClick();
        AlertDialog preview = ShadowAlertDialog.getLatestAlertDialog();
        StartApp.settle();
        // the holder shows the whole net column
        assertTrue(preview.findViewById(R.id.InnerCubeHolder).getHeight() >= preview.findViewById(R.id.sPage2).getHeight());
        assertEquals(p.getString(R.string.checkerboard), ((TextView) preview.findViewById(R.id.Tit)).getText().toString());
        assertEquals(PreDefinedPatterns.pieceColor('g'), ((android.graphics.drawable.ColorDrawable) preview.findViewById(R.id.s_1).getBackground()).getColor());
    }
}
