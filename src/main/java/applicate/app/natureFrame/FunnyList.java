/*
 * Builds the layout description of each of ten frames from parallel static tables indexed by frame
 * position. setFunnyList walks positions 0 to photo_count.length - 1, gathers the entry at that
 * position from every table into one FunnyData, and appends it to a static list; getFunnyEffect
 * then returns the entry for a position. Every table must hold at least photo_count.length
 * entries, and entry i of each must have photo_count[i] elements, one per photo slot. setFunnyList
 * has to run before getFunnyEffect is used.
 */
package applicate.app.natureFrame;

import java.util.ArrayList;

/**
 * Here initialize the position for every element of list.
 */
public class FunnyList {

    /**
     * Ten drawable ids, one per position, the same count as photo_count and each layout table.
     */
    public static int[] funny_item = new int[]{
            R.drawable.fun_image_1,
            R.drawable.fun_image_2,
            R.drawable.fun_image_3,
            R.drawable.fun_image_4,
            R.drawable.fun_image_5,
            R.drawable.fun_image_6,
            R.drawable.fun_image_7,
            R.drawable.fun_image_8,
            R.drawable.fun_image_9,
            R.drawable.fun_image_10,
    };

    /**
     * A second set of ten drawable ids, again one per position.
     */
    public static int[] bottom_item = new int[]{
            R.drawable.mthumb_1,
            R.drawable.mthumb_2,
            R.drawable.mthumb_3,
            R.drawable.mthumb_4,
            R.drawable.mthumb_5,
            R.drawable.mthumb_6,
            R.drawable.mthumb_7,
            R.drawable.mthumb_8,
            R.drawable.mthumb_9,
            R.drawable.mthumb_10,
    };

    /**
     * Number of photo slots per position; it sets the loop bound in setFunnyList and the required
     * length of each table entry, for example position 5 needs three values in every table.
     */
    public static final int[] photo_count = new int[]{
            2,
            2,
            2,
            2,
            1,
            3,
            2,
            1,
            3,
            1,
    };

    /**
     * Double-brace initialization: each table is an anonymous ArrayList subclass filled in its
     * instance initializer. add(index, value) is called with the index equal to the current size,
     * so it simply appends; adding out of order would throw IndexOutOfBoundsException during class
     * initialization.
     */
    private static final ArrayList<int[]> left_margin_list = new ArrayList<int[]>() {{
        add(0, new int[]{1, 1});
        add(1, new int[]{1, 1});
        add(2, new int[]{1, 1});
        add(3, new int[]{1, 1});
        add(4, new int[]{1});
        add(5, new int[]{1, 1, 1});
        add(6, new int[]{1, 1});
        add(7, new int[]{1});
        add(8, new int[]{1, 1, 1});
        add(9, new int[]{1});
    }};

    private static final ArrayList<int[]> top_margin_list = new ArrayList<int[]>() {{
        add(0, new int[]{1, 1});
        add(1, new int[]{1, 1});
        add(2, new int[]{1, 1});
        add(3, new int[]{1, 1});
        add(4, new int[]{1});
        add(5, new int[]{1, 1, 1});
        add(6, new int[]{1, 1});
        add(7, new int[]{1});
        add(8, new int[]{1, 1, 1});
        add(9, new int[]{1});
    }};

    /**
     * Top, right and bottom photo margins are 1 for every slot of every position, the same as
     * left_margin_list.
     */
    private static final ArrayList<int[]> right_margin_list = new ArrayList<int[]>() {{
        add(0, new int[]{1, 1});
        add(1, new int[]{1, 1});
        add(2, new int[]{1, 1});
        add(3, new int[]{1, 1});
        add(4, new int[]{1});
        add(5, new int[]{1, 1, 1});
        add(6, new int[]{1, 1});
        add(7, new int[]{1});
        add(8, new int[]{1, 1, 1});
        add(9, new int[]{1});
    }};

    private static final ArrayList<int[]> bottom_margin_list = new ArrayList<int[]>() {{
        add(0, new int[]{1, 1});
        add(1, new int[]{1, 1});
        add(2, new int[]{1, 1});
        add(3, new int[]{1, 1});
        add(4, new int[]{1});
        add(5, new int[]{1, 1, 1});
        add(6, new int[]{1, 1});
        add(7, new int[]{1});
        add(8, new int[]{1, 1, 1});
        add(9, new int[]{1});
    }};

    /**
     * Per-slot gravity values copied by reference into FunnyData.photo_gravity; position 5, for
     * example, gives its three slots 19, 17 and 21.
     */
    private static final ArrayList<int[]> gravity_list = new ArrayList<int[]>() {{
        add(0, new int[]{49, 85});
        add(1, new int[]{19, 21});
        add(2, new int[]{51, 83});
        add(3, new int[]{51, 83});
        add(4, new int[]{17});
        add(5, new int[]{19, 17, 21});
        add(6, new int[]{49, 81});
        add(7, new int[]{17});
        add(8, new int[]{19, 17, 21});
        add(9, new int[]{17});
    }};

    /**
     * Slot widths; position 0 has two slots of width 90 and 70, and position 8 three slots of 30,
     * 30 and 33.
     */
    private static final ArrayList<int[]> width_list = new ArrayList<int[]>() {{
        add(0, new int[]{90, 70});
        add(1, new int[]{50, 40});
        add(2, new int[]{55, 55});
        add(3, new int[]{45, 45});
        add(4, new int[]{90});
        add(5, new int[]{33, 27, 33});
        add(6, new int[]{70, 60});
        add(7, new int[]{80});
        add(8, new int[]{30, 30, 33});
        add(9, new int[]{80});
    }};

    /**
     * Slot heights, paired index by index with width_list: position 0's first slot is 90 by 60 and
     * its second 70 by 30.
     */
    private static final ArrayList<int[]> height_list = new ArrayList<int[]>() {{
        add(0, new int[]{60, 30});
        add(1, new int[]{50, 50});
        add(2, new int[]{45, 40});
        add(3, new int[]{40, 40});
        add(4, new int[]{90});
        add(5, new int[]{50, 50, 50});
        add(6, new int[]{40, 40});
        add(7, new int[]{80});
        add(8, new int[]{50, 50, 50});
        add(9, new int[]{80});
    }};

    private static final ArrayList<int[]> left_add_margin_list = new ArrayList<int[]>() {{
        add(0, new int[]{1, 1});
        add(1, new int[]{1, 1});
        add(2, new int[]{1, 1});
        add(3, new int[]{1, 1});
        add(4, new int[]{1});
        add(5, new int[]{1, 1, 1});
        add(6, new int[]{1, 1});
        add(7, new int[]{1});
        add(8, new int[]{1, 1, 1});
        add(9, new int[]{1});
    }};

    /**
     * Unlike the left and bottom add margins, which are all 1, the top and right add margins vary
     * per slot; position 0's first slot has top 20 and right 46.
     */
    private static final ArrayList<int[]> top_add_margin_list = new ArrayList<int[]>() {{
        add(0, new int[]{20, 65});
        add(1, new int[]{26, 26});
        add(2, new int[]{26, 64});
        add(3, new int[]{26, 52});
        add(4, new int[]{40});
        add(5, new int[]{42, 42, 44});
        add(6, new int[]{20, 58});
        add(7, new int[]{32});
        add(8, new int[]{46, 48, 46});
        add(9, new int[]{52});
    }};

    private static final ArrayList<int[]> right_add_margin_list = new ArrayList<int[]>() {{
        add(0, new int[]{46, 30});
        add(1, new int[]{67, 17});
        add(2, new int[]{63, 63});
        add(3, new int[]{70, 62});
        add(4, new int[]{40});
        add(5, new int[]{64, 43, 17});
        add(6, new int[]{50, 47});
        add(7, new int[]{45});
        add(8, new int[]{78, 46, 13});
        add(9, new int[]{45});
    }};

    private static final ArrayList<int[]> bottom_add_margin_list = new ArrayList<int[]>() {{
        add(0, new int[]{1, 1});
        add(1, new int[]{1, 1});
        add(2, new int[]{1, 1});
        add(3, new int[]{1, 1});
        add(4, new int[]{1});
        add(5, new int[]{1, 1, 1});
        add(6, new int[]{1, 1});
        add(7, new int[]{1});
        add(8, new int[]{1, 1, 1});
        add(9, new int[]{1});
    }};

    /**
     * Every add_ and delete_ gravity entry is 53, repeated once per slot to keep the length rule.
     */
    private static final ArrayList<int[]> add_gravity_list = new ArrayList<int[]>() {{
        add(0, new int[]{53, 53});
        add(1, new int[]{53, 53});
        add(2, new int[]{53, 53});
        add(3, new int[]{53, 53});
        add(4, new int[]{53});
        add(5, new int[]{53, 53, 53});
        add(6, new int[]{53, 53});
        add(7, new int[]{53});
        add(8, new int[]{53, 53, 53});
        add(9, new int[]{53});
    }};

    private static final ArrayList<int[]> left_delete_margin_list = new ArrayList<int[]>() {{
        add(0, new int[]{1, 1});
        add(1, new int[]{1, 1});
        add(2, new int[]{1, 1});
        add(3, new int[]{1, 1});
        add(4, new int[]{1});
        add(5, new int[]{1, 1, 1});
        add(6, new int[]{1, 1});
        add(7, new int[]{1});
        add(8, new int[]{1, 1, 1});
        add(9, new int[]{1});
    }};

    /**
     * Top delete margins differ from the top add margins of the same slot; position 1 uses 20 here
     * against 26 in top_add_margin_list.
     */
    private static final ArrayList<int[]> top_delete_margin_list = new ArrayList<int[]>() {{
        add(0, new int[]{1, 58});
        add(1, new int[]{20, 20});
        add(2, new int[]{21, 60});
        add(3, new int[]{20, 45});
        add(4, new int[]{16});
        add(5, new int[]{34, 34, 40});
        add(6, new int[]{1, 46});
        add(7, new int[]{10});
        add(8, new int[]{38, 38, 35});
        add(9, new int[]{35});
    }};

    /**
     * Right delete margins vary per slot; position 5's three slots use 63, 30 and 1.
     */
    private static final ArrayList<int[]> right_delete_margin_list = new ArrayList<int[]>() {{
        add(0, new int[]{18, 6});
        add(1, new int[]{50, 1});
        add(2, new int[]{52, 46});
        add(3, new int[]{56, 60});
        add(4, new int[]{15});
        add(5, new int[]{63, 30, 1});
        add(6, new int[]{27, 20});
        add(7, new int[]{23});
        add(8, new int[]{63, 35, 8});
        add(9, new int[]{17});
    }};

    private static final ArrayList<int[]> bottom_delete_margin_list = new ArrayList<int[]>() {{
        add(0, new int[]{1, 1});
        add(1, new int[]{1, 1});
        add(2, new int[]{1, 1});
        add(3, new int[]{1, 1});
        add(4, new int[]{1});
        add(5, new int[]{1, 1, 1});
        add(6, new int[]{1, 1});
        add(7, new int[]{1});
        add(8, new int[]{1, 1, 1});
        add(9, new int[]{1});
    }};

    private static final ArrayList<int[]> delete_gravity_list = new ArrayList<int[]>() {{
        add(0, new int[]{53, 53});
        add(1, new int[]{53, 53});
        add(2, new int[]{53, 53});
        add(3, new int[]{53, 53});
        add(4, new int[]{53});
        add(5, new int[]{53, 53, 53});
        add(6, new int[]{53, 53});
        add(7, new int[]{53});
        add(8, new int[]{53, 53, 53});
        add(9, new int[]{53});
    }};

    /**
     * Starts empty and is filled only by setFunnyList, so calling getFunnyEffect first throws
     * IndexOutOfBoundsException.
     */
    private static ArrayList<FunnyData> list = new ArrayList<FunnyData>();

    /**
     * Each call appends ten more entries without clearing; positions 0 to 9 still return the first
     * batch, so repeated calls only grow the list.
     */
    public static void setFunnyList() {
        for (int i = 0; i < photo_count.length; i++) {
            FunnyData funnyData = new FunnyData();
            // Fields receive the table arrays themselves, not copies, so changing an element
            // through a FunnyData changes the table seen by every later caller.
            funnyData.left_margin = left_margin_list.get(i);
            funnyData.top_margin = top_margin_list.get(i);
            funnyData.right_margin = right_margin_list.get(i);
            funnyData.bottom_margin = bottom_margin_list.get(i);
            funnyData.photo_gravity = gravity_list.get(i);
            funnyData.photo_width = width_list.get(i);
            funnyData.photo_height = height_list.get(i);

            funnyData.left_add_margin = left_add_margin_list.get(i);
            funnyData.top_add_margin = top_add_margin_list.get(i);
            funnyData.right_add_margin = right_add_margin_list.get(i);
            funnyData.bottom_add_margin = bottom_add_margin_list.get(i);
            funnyData.add_gravity = add_gravity_list.get(i);

            funnyData.left_delete_margin = left_delete_margin_list.get(i);
            funnyData.top_delete_margin = top_delete_margin_list.get(i);
            funnyData.right_delete_margin = right_delete_margin_list.get(i);
            funnyData.bottom_delete_margin = bottom_delete_margin_list.get(i);
            funnyData.delete_gravity = delete_gravity_list.get(i);

            list.add(funnyData);
        }
    }

    /**
     * pos must lie between 0 and the list size minus one; for example getFunnyEffect(5) after one
     * setFunnyList returns the three-slot layout.
     */
    public static FunnyData getFunnyEffect(int pos) {
        return list.get(pos);
    }
}
