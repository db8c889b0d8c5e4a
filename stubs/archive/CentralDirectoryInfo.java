// Stand-in for androidx.multidex ZipUtil.CentralDirectory (obfuscated name).
package archive;

public final class CentralDirectoryInfo {
    public long size;
    public long offset;

    public CentralDirectoryInfo(int unused) {
    }
}
