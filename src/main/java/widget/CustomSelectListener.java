package widget;

// Marker type that Dispatcher implements; no member is called through it.
public interface CustomSelectListener {
}
