// Stand-in for LicenseAdapter's Licenses (not served): builds the Library entries; no licence text is fetched.
package net.yslibrary.licenseadapter;

public final class Licenses {
    private Licenses() {
    }

    /** gitRepo is "author/name"; the licence file (relativeLicensePath in that repository) is not fetched here. */
    public static Library fromGitHub(String gitRepo, String licenseName, String relativeLicensePath) {
        String[] parts = gitRepo.split("/", 2);
        return new Library(parts[parts.length - 1], parts[0], licenseName,
                "https://github.com/" + gitRepo);
    }

    public static Library noContent(String name, String author, String url) {
        return new Library(name, author, "Unknown", url);
    }
}
