// Stand-in for the Play in-app review library, which can't be had here: the review flow never starts.
package n5;

public class a_2 {
}
