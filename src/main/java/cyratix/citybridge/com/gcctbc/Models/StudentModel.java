/*
 * Represents one student entry with profile, credential, registration, institute and device
 * fields, plus an isSelected flag. Every member is a getter or setter that stores values without
 * checks, so strings start null and isSelected starts false. Compared with StudentLoginModel it
 * adds push tokens, a device id and a status string. It has no gender, institute name or 40 WPM
 * field.
 */
package cyratix.citybridge.com.gcctbc.Models;

public class StudentModel {
    private String Photoid;

    public String getPhotoid() {
        return Photoid;
    }

    public void setPhotoid(String photoid) {
        Photoid = photoid;
    }

    /**
     * AndroidPushToken and push_token are separate fields with their own accessors. Setting one
     * never updates the other, so callers must use the same one consistently.
     */
    private String AndroidPushToken;
    private String DateofReg;
    /**
     * Package-private with no initializer, so it is false until setSelected is called and is
     * reachable directly from the same package.
     */
    boolean isSelected;

    public String getAndroidPushToken() {
        return AndroidPushToken;
    }

    public void setAndroidPushToken(String androidPushToken) {
        AndroidPushToken = androidPushToken;
    }

    public String getDateofReg() {
        return DateofReg;
    }

    public void setDateofReg(String dateofReg) {
        DateofReg = dateofReg;
    }

    public String getPush_token() {
        return push_token;
    }

    public void setPush_token(String push_token) {
        this.push_token = push_token;
    }

    /**
     * Declared after its accessors but an ordinary private field, independent of AndroidPushToken.
     */
    private String push_token;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    private String Password;

    public String getFather_HusbandName() {
        return Father_HusbandName;
    }

    public void setFather_HusbandName(String father_HusbandName) {
        Father_HusbandName = father_HusbandName;
    }

    private String Father_HusbandName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    private String UserName;

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    private String LastName;

    public String getMotherName() {
        return MotherName;
    }

    public void setMotherName(String motherName) {
        MotherName = motherName;
    }

    private String MotherName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    public String getStudStatus() {
        return StudStatus;
    }

    public void setStudStatus(String studStatus) {
        StudStatus = studStatus;
    }

    /**
     * Status is free text. No set of allowed values is enforced here, so comparisons depend on the
     * exact string stored.
     */
    private String StudStatus;

    public String getMobileno() {
        return Mobileno;
    }

    public void setMobileno(String mobileno) {
        Mobileno = mobileno;
    }

    private String Mobileno;


    public String getUDID() {
        return UDID;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    /**
     * Device identifier kept as an unchecked String.
     */
    private String UDID;


    public String getRegId() {
        return RegId;
    }

    public void setRegId(String regId) {
        RegId = regId;
    }

    private String RegId;

    public String getGetLang30WPM() {
        return GetLang30WPM;
    }

    public void setGetLang30WPM(String getLang30WPM) {
        GetLang30WPM = getLang30WPM;
    }

    /**
     * Its accessors carry the doubled Get prefix because the field name begins with Get.
     */
    private String GetLang30WPM;

    public String getInstituteCode() {
        return InstituteCode;
    }

    public void setInstituteCode(String instituteCode) {
        InstituteCode = instituteCode;
    }

    private String InstituteCode;

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    private String FirstName;

    /**
     * Returns the flag set through setSelected, or false by default.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
