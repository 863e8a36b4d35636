/*
 * Holds five strings that Gson fills from the JSON keys url, pareq, term_url, md and param, with
 * plain getters and setters that neither check nor change values. Being Serializable, an instance
 * can also travel whole through Java serialization.
 */
package af.hesab.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AIBData implements Serializable {
    @SerializedName("url")
    private String url;

    @SerializedName("pareq")
    private String pareq;

    /**
     * Only the annotation maps the JSON key term_url onto termUrl, so the key string must stay
     * exactly as written.
     */
    @SerializedName("term_url")
    private String termUrl;

    @SerializedName("md")
    private String md;

    @SerializedName("param")
    private String param;

    public String getUrl() {
        return url;
    }

    public String getPareq() {
        return pareq;
    }

    public String getTermUrl() {
        return termUrl;
    }

    public String getMd() {
        return md;
    }

    public String getParam() {
        return param;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPareq(String pareq) {
        this.pareq = pareq;
    }

    public void setTermUrl(String termUrl) {
        this.termUrl = termUrl;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside quotes rather than throwing.
        return "AIBData{" +
                "url='" + url + '\'' +
                ", pareq='" + pareq + '\'' +
                ", termUrl='" + termUrl + '\'' +
                ", md='" + md + '\'' +
                ", param='" + param + '\'' +
                '}';
    }
}
