/*
 * Holds two public constant arrays of resource id values, nine in attrIds and seven in styleIds.
 */
package app.ids;

public final class ResourceIds {

    public final static int[] attrIds = new int[]{
        2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
    };

    public final static int[] styleIds = new int[]{
        2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453,
    };

}
