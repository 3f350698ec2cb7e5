/*
 * Interface for two callbacks: one when an asset is stored compressed, one for results tagged by
 * an integer code.
 */
package app.assets;

public interface AssetCallback {

    void onCompressedAsset();
    void onResult(int what, Object payload);
}
