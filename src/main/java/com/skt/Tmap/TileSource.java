package com.skt.Tmap;

/**
 * Names where a tile request's map tiles come from.
 */
public class TileSource {
    private final String name;

    public TileSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
