package ai.zile.app.login.bean;

/** A country or region with its calling code, as the shipped list holds it. */
public class AreaInfo {
    private String chinese;
    private String english;
    private String code;

    public String getChinese() {
        return chinese;
    }

    public String getEnglish() {
        return english;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return chinese + " +" + code;
    }
}
