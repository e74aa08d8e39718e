/*
 * Reads original, preview, square, empty and orientation from an image JSON object into an Image.
 * Each is set only when GsonHolder reports the value non-empty. The mapper has no collaborators;
 * CardImageMapper uses its INSTANCE by default.
 */
package kr.co.lantadex.data.mapper.telephone;

import com.google.gson.JsonElement;

import kr.co.lantadex.data.entity.card.Image;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;

public class ImageMapper extends JsonMapper<Image> {
    public static final ImageMapper INSTANCE = new ImageMapper();

    public ImageMapper() {
    }

    @Override
    protected Image newDomainObject() {
        return createImage();
    }

    @Override
    public void doMaterialize(final JsonElement json, final Image image) {
        JsonElement original = json.getAsJsonObject().get("original");
        if (!GsonHolder.isEmpty(original))
            image.setOriginal(original.getAsString());

        JsonElement preview = json.getAsJsonObject().get("preview");
        if (!GsonHolder.isEmpty(preview))
            image.setPreview(preview.getAsString());

        JsonElement square = json.getAsJsonObject().get("square");
        if (!GsonHolder.isEmpty(square))
            image.setSquare(square.getAsString());

        JsonElement empty = json.getAsJsonObject().get("empty");
        // The empty key is a plain boolean field and has nothing to do with GsonHolder.isEmpty. A
        // JSON true or the string "true" gives true, and "1" gives false.
        if (!GsonHolder.isEmpty(empty))
            image.setEmpty(empty.getAsBoolean());

        JsonElement orientation = json.getAsJsonObject().get("orientation");
        if (!GsonHolder.isEmpty(orientation))
            image.setOrientation(orientation.getAsString());
    }

    /**
     * Override point for supplying the Image instance that materialize fills.
     */
    protected Image createImage() {
        return new Image();
    }
}
