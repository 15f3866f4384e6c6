/*
 * Loads a single tile from a FileTileProvider and, if it is exactly 256 by 256, stores it under an
 * "x_y_zoom" key. Either way it then removes its pending key.
 */
package com.baidu.mapapi.map;

class ah_2 implements Runnable
{
    public final TileOverlay e;
    public final String d;
    public final int a;
    public final int b;
    public final int c;
    
    public ah_2(final TileOverlay tileOverlay, final int tileX, final int tileY, final int tileZoom, final String tileKey) {
        super();
        this.e = tileOverlay;
        this.a = tileX;
        this.b = tileY;
        this.c = tileZoom;
        this.d = tileKey;
    }
    
    @Override
    public void run() {
        // The provider must be a FileTileProvider, or this cast throws.
        final Tile tile = ((FileTileProvider)TileOverlay.a(this.e)).getTile(this.a, this.b, this.c);
        if (tile != null && tile.width == 256 && tile.height == 256) {
            // For tile 3, 5 at zoom 12, the key is "3_5_12".
            TileOverlay.a(this.e, this.a + "_" + this.b + "_" + this.c, tile);
        }
        else {
            TileOverlay.c();
        }
        // This runs on both paths, so a failed load still clears its pending entry.
        TileOverlay.b(this.e).remove(this.d);
    }
}
