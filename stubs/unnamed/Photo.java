// Stand-in for the gallery picker library's picked photo: the file path of one chosen image.
package unnamed;

public class Photo {
    private final String path;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
