/*
 * Holds one administrator's login and institute details (mobile number, password, username, id,
 * institute code and name, city, owner name) plus an int notification value. Each field is read
 * and written only through its own getter and setter. No setter checks or changes the value, so
 * nulls and empty strings are stored as given. String fields stay null until set.
 */
package cyratix.citybridge.com.gcctbc.Models;

public class AdminLoginModel
{
    private String Mobileno;

    private String Password;

    private String Username;

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobileno() {
        return Mobileno;
    }

    public void setMobileno(String mobileno) {
        Mobileno = mobileno;
    }

    /**
     * These institute fields are declared in the middle of the accessors but are ordinary private
     * instance fields like the ones above.
     */
    private String InstituteCode;

    private String InstituteName;

    private String City;
    private String OwnerName;

    /**
     * Package-private rather than private, so classes in the same package can read or write it
     * directly as well as through the accessors. It is 0 until set.
     */
    int notification;

    public int getNotification() {
        return notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getInstituteCode() {
        return InstituteCode;
    }

    public void setInstituteCode(String instituteCode) {
        InstituteCode = instituteCode;
    }

    public String getInstituteName() {
        return InstituteName;
    }

    public void setInstituteName(String instituteName) {
        InstituteName = instituteName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    @Override
    public String toString()
    {
        // Joins the eight String fields into one line in a fixed order, with a null field printing
        // as the text null. The notification count is not part of the output.
        return "ClassPojo [id = "+id+", Mobileno = "+Mobileno+", Password = "+Password+", Username = "+Username+", InstituteCode = "+InstituteCode+", InstituteName = "+InstituteName+", City = "+City+", OwnerName = "+OwnerName+"]";
    }
}
