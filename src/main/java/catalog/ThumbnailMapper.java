/*
 * Turns a List of LayerPack values into thumbnails, one per pack and in input order. For each pack
 * it builds a download URL from the server root, the pack's path and its first item. It then
 * passes that URL to ThumbnailFactory.create together with the pack's id, its name and the pack
 * itself. An empty input yields an empty list.
 */
package catalog;

import collections.CollectionUtils;

import app.config.ServerRoot;
import app.functional.Function;
import binding.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import media.ThumbnailFactory;

import app.model.LayerPack;

import strings.TextBuilder;

public final class ThumbnailMapper implements Function {

    public final ThumbnailFactory mapper;

    public ThumbnailMapper(ThumbnailFactory mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object result) {
        final ThumbnailFactory mapper = this.mapper;
        final Iterable iterable = (List) result;
        final List list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (LayerPack pack : (Iterable<LayerPack>) iterable) {
            // download address of the pack on the content server
            String url = TextBuilder.of(ServerRoot.get(AppContextHolder.context) + "media/").append(pack.getPath())
                    .append(CollectionUtils.firstOrNull(pack.getItems()))
                    .toString();
            // The whole pack is handed to the factory along with its id and name, not just the
            // URL.
            list.add(mapper.create(pack.getId(), pack.getName(), url, pack));
        }
        return list;
    }
}
