/*
 * Click handler that opens one help tutorial, choosing the topic string passed to showTutorial
 * from the kind given at construction.
 */
package app.ui.callbacks;

import android.view.View;

import cytanex.cubex.ui.Help;

public final class HelpTopicListener implements View.OnClickListener {

    public final int kind;
    public final Help help;

    public HelpTopicListener(Help help, int kind) {
        this.kind = kind;
        this.help = help;
    }

    @Override
    public final void onClick(View v) {
        // 0 maps to "manual", 1 to "camera", and any other value, negatives included, to "solver".
        switch (kind) {
            case 0: {
                final int D = Help.defaultFlag;
                help.showTutorial("manual");
                break;
            }

            case 1: {
                final int D = Help.defaultFlag;
                help.showTutorial("camera");
                break;
            }

            default: {
                final int D = Help.defaultFlag;
                help.showTutorial("solver");
                break;
            }

        }

    }

}
