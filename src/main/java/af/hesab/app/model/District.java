package af.hesab.app.model;

/**
 * A district from the local provinces list (id, name, latitude, longitude).
 */
public class District {
    private int id;
    private String name;
    private String latitude;
    private String longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /** The dropdowns show the name. */
    @Override
    public String toString() {
        return name;
    }
}
