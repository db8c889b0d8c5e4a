/*
 * Builds a DataSpec for a ranged chunk of a media representation by resolving the chunk's
 * reference uri against the given base url.
 */
package app.common;

import validation.Checks;

import android.net.Uri;

import collect.RegularImmutableMap;
import datasource.DataSpec;
import manifest.BaseUrl;
import manifest.RangedUri;
import manifest.Representation;
import uri.UriUtil;

import java.util.Collections;
import java.util.Map;

public abstract class MediaRequestBuilder {
   public static DataSpec buildRequest(Representation representation, String baseUrl, RangedUri rangedUri, int flags) {
      Map emptyHeaders = Collections.EMPTY_MAP;
      Uri uri = UriUtil.resolveToUri(baseUrl, rangedUri.referenceUri);
      long start = rangedUri.start;
      long length = rangedUri.length;
      // Without a cache key, the key is resolved against the representation's first base url
      // rather than the passed baseUrl, so it does not depend on which base url serves the
      // request. An empty baseUrls list would throw here.
      String cacheKey = representation.getCacheKey();
      String key = cacheKey;
      if (cacheKey == null) {
         key = UriUtil.resolveToUri(((BaseUrl)representation.baseUrls.get(0)).url, rangedUri.referenceUri).toString();
      }

      Checks.checkNotNull(uri, "The uri must be set.");
      return new DataSpec(uri, 1, null, RegularImmutableMap.EMPTY, start, length, key, flags);
   }
}
