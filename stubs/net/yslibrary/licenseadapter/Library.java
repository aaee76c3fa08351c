// Stand-in for LicenseAdapter's Library (not served): a used library's name, author and licence.
package net.yslibrary.licenseadapter;

public class Library {
    private final String name;
    private final String author;
    private final String licenseName;
    private final String licenseUrl;

    Library(String name, String author, String licenseName, String licenseUrl) {
        this.name = name;
        this.author = author;
        this.licenseName = licenseName;
        this.licenseUrl = licenseUrl;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getLicenseName() {
        return licenseName;
    }
}
