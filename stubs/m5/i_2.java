// Stand-in for the Play in-app review library, which can't be had here: the review flow never starts.
package m5;

public class i_2 {
}
