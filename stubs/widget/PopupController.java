// Stand-in for a library popup helper (Dispatcher kind 26 payload); signature only.
package widget;

public class PopupController {
}
