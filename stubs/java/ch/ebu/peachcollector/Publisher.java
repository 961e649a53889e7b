// Stand-in for the Peach collector SDK's Publisher (ch.ebu.peachcollector), which no registry serves.
package ch.ebu.peachcollector;

public class Publisher {
    public final String siteKey;
    /** Where this publisher's events would go; null means the collector's default. */
    public String serviceURL;

    public Publisher(String siteKey) {
        this.siteKey = siteKey;
    }
}
