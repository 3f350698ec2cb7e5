// Stand-in for datatransport's Scheduler interface; signature only.
package app.di;

public interface Scheduler {
}
