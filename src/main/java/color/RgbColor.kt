/*
 * A plain value holding three colour channels, as LabConverter reads them.
 */
package color

data class RgbColor(val red: Int, val green: Int, val blue: Int)
