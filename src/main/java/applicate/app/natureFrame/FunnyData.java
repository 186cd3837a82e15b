/*
 * Each array is indexed by photo slot within one frame, so index k of every array describes the
 * k-th photo; FunnyList fills these with references to its shared tables.
 */
package applicate.app.natureFrame;

/**
 * Model class carrying the layout information (size, margins, gravity) of a frame.
 */
public class FunnyData {
    public int[] photo_gravity;
    public int[] photo_width;
    public int[] photo_height;
    public int[] left_margin;
    public int[] top_margin;
    public int[] right_margin;
    public int[] bottom_margin;

    public int[] left_add_margin;
    public int[] top_add_margin;
    public int[] right_add_margin;
    public int[] bottom_add_margin;
    public int[] add_gravity;

    public int[] left_delete_margin;
    public int[] top_delete_margin;
    public int[] right_delete_margin;
    public int[] bottom_delete_margin;
    public int[] delete_gravity;
}
