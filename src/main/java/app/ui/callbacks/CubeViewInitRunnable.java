/*
 * Finishes one pattern entry in a VCube dialog. The image and its layout get the same content
 * description; the image's click goes to VCubeClickHandler mode 9 and the layout's to
 * DialogClickListener3 with the pattern name, description and dialog. Then the image and title are
 * shown and contentView joins container.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cytanex.cubex.ui.VCube;

public final class CubeViewInitRunnable implements Runnable {
	public final ImageView imageView;
	public final String description;
	public final LinearLayout layout;
	public final TextView titleView;
	public final LinearLayout container;
	public final View contentView;
	public final VCube cube;
	public final String patternName;
	public final AlertDialog dialog;

	public CubeViewInitRunnable(ImageView imageView, String description, LinearLayout layout, TextView titleView,
								LinearLayout container, View contentView, VCube cube, String patternName, AlertDialog dialog) {
		this.imageView = imageView;
		this.description = description;
		this.layout = layout;
		this.titleView = titleView;
		this.container = container;
		this.contentView = contentView;
		this.cube = cube;
		this.patternName = patternName;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		imageView.setContentDescription(description);
		imageView.setOnClickListener(new VCubeClickHandler(cube, 9));
		layout.setContentDescription(description);
		layout.setOnClickListener(new DialogClickListener3(cube, patternName, description, dialog));
		imageView.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		// addView throws if contentView already has a parent, so each instance should run once.
		container.addView(contentView);
	}
}
