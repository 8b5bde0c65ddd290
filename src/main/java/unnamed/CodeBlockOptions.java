/*
 * Parses a code-block size option string and records a width and height pair for the default, for
 * selected components, for selected tiles or for tile-component pairs, using the inherited
 * ModuleSpec storage. The constructor reads tokens from left to right: "c" and "t" tokens build
 * masks that apply only to the next size pair, and each pair of digit tokens is checked and then
 * stored. Every setter override and the parser also raise maxWidth and maxHeight, so the getters
 * return the largest block size stored so far.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class CodeBlockOptions extends jj2000.j2k.ModuleSpec {

    private static final String emptyString = "";
    /**
     * Largest block width stored by any setter or by the parser, starting at 0; it only grows.
     */
    private int maxWidth;
    private int maxHeight;
    /**
     * Fallback parsed when the options argument is null, so null options leave every value unset
     * and both maxima at 0.
     */
    private String optionString;

    /**
     * Type selects the lookup: 0 is the default, 1 the component default, 2 the tile default and 3
     * the tile-component value; any other type leaves blockSize null, and reading it throws
     * NullPointerException.
     */
    public int getBlockHeight(byte type, int tileIndex, int componentIndex) {
        Integer[] blockSize = null;
        switch (type) {
            case 0:
                blockSize = (Integer[]) getDefault();
                break;
            case 1:
                blockSize = (Integer[]) getCompDef(componentIndex);
                break;
            case 2:
                blockSize = (Integer[]) getTileDef(tileIndex);
                break;
            case 3:
                blockSize = (Integer[]) getTileCompVal(tileIndex, componentIndex);
                break;
        }
        // Stored pairs hold the width at index 0 and the height at index 1.
        return blockSize[1];
    }

    public void setDefault(Object args) {
        super.setDefault(args);
        updateMaxSize((Integer[]) args);
    }

    public int getBlockWidth(byte type, int tileIndex, int componentIndex) {
        Integer[] blockSize = null;
        switch (type) {
            case 0:
                blockSize = (Integer[]) getDefault();
                break;
            case 1:
                blockSize = (Integer[]) getCompDef(componentIndex);
                break;
            case 2:
                blockSize = (Integer[]) getTileDef(tileIndex);
                break;
            case 3:
                blockSize = (Integer[]) getTileCompVal(tileIndex, componentIndex);
                break;
        }
        return blockSize[0];
    }

    public CodeBlockOptions(int nominalTiles, int nominalComponents, byte nominalLevels) {
        super(nominalTiles, nominalComponents, nominalLevels);
        maxWidth = 0;
        maxHeight = 0;
        optionString = "";
    }

    public void setTileDef(int tileIndex, Object args) {
        super.setTileDef(tileIndex, args);
        updateMaxSize((Integer[]) args);
    }

    /**
     * Takes the element-wise maximum, so storing 64x32 and then 32x64 gives maxWidth 64 and
     * maxHeight 64.
     */
    private void updateMaxSize(Integer[] blockSize) {
        if (blockSize[0] > maxWidth) {
            maxWidth = blockSize[0];
        }
        if (blockSize[1] > maxHeight) {
            maxHeight = blockSize[1];
        }
    }

    public void setCompDef(int levelIndex, Object args) {
        super.setCompDef(levelIndex, args);
        updateMaxSize((Integer[]) args);
    }

    public CodeBlockOptions(int nominalTiles, int nominalComponents, byte nominalLevels, J2KImageWriteParamJava param, String options) {
        super(nominalTiles, nominalComponents, nominalLevels);
        maxWidth = 0;
        maxHeight = 0;
        optionString = "";
        // Keeps the raw option string in the inherited field even when it is null.
        specified = options;
        String value = options == null ? optionString : options;
        StringTokenizer st = new StringTokenizer(value);
        String token;
        // 0 = default, 1 = component masks, 2 = tile masks, 3 = tile and component masks
        int tempType;
        boolean[] tileMask;
        boolean[] componentMask;
        Integer[] temp;
        boolean firstBlockToken;

        tempType = 0;
        tileMask = null;
        componentMask = null;
        firstBlockToken = true;

        while (st.hasMoreTokens()) {
            token = st.nextToken();
            // A token starting with 'c' or 't' sets a mask, a digit starts a size pair, and
            // anything else is rejected.
            switch (token.charAt(0)) {
                case 'c':
                    // The 't' branch turns the type from 2 into 3 when a tile mask came first, so
                    // "t0 c1 32 32" and "c1 t0 32 32" both reach the tile-and-component case.
                    componentMask = parseIdx(token, nComp);
                    if (tempType == 2) {
                        tempType = 3;
                    } else {
                        tempType = 1;
                    }
                    break;
                case 't':
                    tileMask = parseIdx(token, nTiles);
                    if (tempType == 1) {
                        tempType = 3;
                    } else {
                        tempType = 2;
                    }
                    break;
                default:

                    if (Character.isDigit(token.charAt(0))) {
                        temp = new Integer[2];
                        try {
                            temp[0] = new Integer(token);
                            // Each side must lie in 4 to 1024 and be a power of two, so 48 fails
                            // because shifting 1 left by its log2 gives 32, not 48.
                            if (temp[0] > 1024) {
                                throw new IllegalArgumentException(de.schlichtherle.xml.coN.j(""));
                            }
                            if (temp[0] < 4) {
                                throw new IllegalArgumentException(Pair.prefix(""));
                            }
                            if (temp[0] != 1 << jj2000.j2k.util.MathUtil.log2(temp[0])) {
                                throw new IllegalArgumentException(de.schlichtherle.xml.coN.j(""));
                            }
                        } catch (NumberFormatException e) {
                            throw new IllegalArgumentException(Pair.prefix(""));
                        }
                        // A width with no height token after it is rejected instead of being left
                        // half-filled.
                        try {
                            token = st.nextToken();
                        } catch (NoSuchElementException e) {
                            throw new IllegalArgumentException(de.schlichtherle.xml.coN.j(""));
                        }
                        try {
                            temp[1] = new Integer(token);
                            if (temp[1] > 1024) {
                                throw new IllegalArgumentException(Pair.prefix(""));
                            }
                            if (temp[1] < 4) {
                                throw new IllegalArgumentException(de.schlichtherle.xml.coN.j(""));
                            }
                            if (temp[1] != 1 << jj2000.j2k.util.MathUtil.log2(temp[1])) {
                                throw new IllegalArgumentException(Pair.prefix(""));
                            }
                            // Bounds the area as well: 64x64 = 4096 passes, while 128x64 = 8192 is
                            // rejected even though each side is valid alone.
                            if (temp[0] * temp[1] > 4096) {
                                throw new IllegalArgumentException(de.schlichtherle.xml.coN.j(""));
                            }
                        } catch (NumberFormatException e) {
                            throw new IllegalArgumentException(Pair.prefix(""));
                        }
                        if (temp[0] > maxWidth) {
                            maxWidth = temp[0];
                        }
                        if (temp[1] > maxHeight) {
                            maxHeight = temp[1];
                        }
                        // The first pair also becomes the default, even when it was aimed at
                        // masked tiles or components, so a default value always exists once any
                        // pair has been parsed.
                        if (firstBlockToken) {
                            setDefault(temp);
                            firstBlockToken = false;
                        }

                        switch (tempType) {
                            // Only type 3 reaches this branch, and it needs both masks, which the
                            // 'c' and 't' tokens have set by then.
                            default:
                                for (int tileIdx = tileMask.length - 1; tileIdx >= 0; --tileIdx) {
                                    for (int compIdx = componentMask.length - 1; compIdx >= 0; --compIdx) {
                                        if (tileMask[tileIdx] && componentMask[compIdx]) {
                                            setTileCompVal(tileIdx, compIdx, temp);
                                        }
                                    }
                                }
                                break;

                            case 0:
                                setDefault(temp);
                                break;

                            case 1:
                                for (int compIdx = componentMask.length - 1; compIdx >= 0; --compIdx) {
                                    if (componentMask[compIdx]) {
                                        setCompDef(compIdx, temp);
                                    }
                                }
                                break;

                            case 2:
                                for (int tileIdx = tileMask.length - 1; tileIdx >= 0; --tileIdx) {
                                    if (tileMask[tileIdx]) {
                                        setTileDef(tileIdx, temp);
                                    }
                                }
                                break;
                        }
                        // A mask covers one size pair only; a later pair with no new mask goes
                        // back to the default, while the old mask arrays stay unused until a new
                        // prefix replaces them.
                        tempType = 0;
                    } else {
                        throw new IllegalArgumentException(Pair.prefix("") + token);
                    }
                    break;
            }
        }
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * Like the other setter overrides, it stores through the superclass first and then widens the
     * maxima.
     */
    public void setTileCompVal(int tileIn, int componentIdx, Object value) {
        super.setTileCompVal(tileIn, componentIdx, value);
        updateMaxSize((Integer[]) value);
    }
}
