/*
 * Holds a logged-in student's profile and credentials: the student's names, parents' names,
 * registration date and ids, institute code and name, mobile number, photo id, password, gender
 * and two WPM language strings. It also has a guest flag. Each member is a bare getter or setter
 * that stores values as given, so string fields stay null until set and guest stays false. Nothing
 * here validates or derives one field from another.
 */
package cyratix.citybridge.com.gcctbc.Models;

public class StudentLoginModel
{
    /**
     * Kept as a String reference, with no format check on what the id holds.
     */
    private String Photoid;

    public String getPhotoid() {
        return Photoid;
    }

    public void setPhotoid(String photoid) {
        Photoid = photoid;
    }

    /**
     * The registration date is plain text, so any date parsing or comparison is left to callers.
     */
    private String DateofReg;

    private String Password;

    private String Father_HusbandName;

    private String UserName;

    private String LastName;

    private String MotherName;

    private String id;

    private String RegId;

    /**
     * The field name already starts with Get, which is why its accessors are named getGetLang30WPM
     * and setGetLang30WPM.
     */
    private String GetLang30WPM;

    private String InstituteCode;

    private String FirstName;

    private String gender;

    /**
     * Same pattern as the 30 WPM field. Its accessors are getGetLang40WPM and setGetLang40WPM, and
     * the two WPM fields are set independently.
     */
    private String GetLang40WPM;
    private String Mobileno;



    private String InstituteName;


    public String getInstituteName() {
        return InstituteName;
    }

    public void setInstituteName(String instituteName) {
        InstituteName = instituteName;
    }

    public String getMobileno() {
        return Mobileno;
    }

    public void setMobileno(String mobileno) {
        Mobileno = mobileno;
    }

    /**
     * A boolean bean getter using the is prefix. It returns false for any student for whom
     * setGuest(true) was never called.
     */
    public boolean isGuest() {
        return isGuest;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    /**
     * The explicit false matches the Java default for boolean, so the result is the same if the
     * initializer is removed.
     */
    private  boolean  isGuest=false;


    /**
     * Unlike the accessors above, these put a space before the parameter list and the brace on its
     * own line; the behaviour is the same.
     */
    public String getDateofReg ()
    {
        return DateofReg;
    }

    public void setDateofReg (String DateofReg)
    {
        this.DateofReg = DateofReg;
    }

    public String getPassword ()
    {
        return Password;
    }

    public void setPassword (String Password)
    {
        this.Password = Password;
    }

    public String getFather_HusbandName ()
    {
        return Father_HusbandName;
    }

    public void setFather_HusbandName (String Father_HusbandName)
    {
        this.Father_HusbandName = Father_HusbandName;
    }

    public String getUserName ()
    {
        return UserName;
    }

    public void setUserName (String UserName)
    {
        this.UserName = UserName;
    }

    public String getLastName ()
    {
        return LastName;
    }

    public void setLastName (String LastName)
    {
        this.LastName = LastName;
    }

    public String getMotherName ()
    {
        return MotherName;
    }

    public void setMotherName (String MotherName)
    {
        this.MotherName = MotherName;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getRegId ()
    {
        return RegId;
    }

    public void setRegId (String RegId)
    {
        this.RegId = RegId;
    }

    public String getGetLang30WPM ()
    {
        return GetLang30WPM;
    }

    public void setGetLang30WPM (String GetLang30WPM)
    {
        this.GetLang30WPM = GetLang30WPM;
    }

    public String getInstituteCode ()
    {
        return InstituteCode;
    }

    public void setInstituteCode (String InstituteCode)
    {
        this.InstituteCode = InstituteCode;
    }

    public String getFirstName ()
    {
        return FirstName;
    }

    public void setFirstName (String FirstName)
    {
        this.FirstName = FirstName;
    }

    public String getGender ()
    {
        return gender;
    }

    public void setGender (String gender)
    {
        this.gender = gender;
    }

    public String getGetLang40WPM ()
    {
        return GetLang40WPM;
    }

    public void setGetLang40WPM (String GetLang40WPM)
    {
        this.GetLang40WPM = GetLang40WPM;
    }
}
