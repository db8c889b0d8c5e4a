// Stand-in for Media3's ParsingLoadable fields (obfuscated library code).
package loader;

public class MediaLoadInfo implements LoadTask {
    public long loadTaskId;
    public datasource.RequestSpec dataSpec;
    public datasource.ResponseInfo dataSource;
    public int dataType;
    public Object result;
}
