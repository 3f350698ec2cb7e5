// Stand-in for androidx.viewpager2.R: the decompiler gave the app's solution-preview image this
// library dimension's name; the field is the app's drawable that the code means.
package androidx.viewpager2;

public final class R {

    public static final class dimen {
        public static final int fastscroll_default_thickness = com.msydapps.mofang.R.drawable.solution_preview;
    }
}
