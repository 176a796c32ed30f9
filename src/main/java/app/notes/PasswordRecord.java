/*
 * Holds one stored password record: a master and a normal password, each with its salt and
 * creation date, plus four lock flags. toString prints every field as a name:value line.
 */
package app.notes;

public final class PasswordRecord {
    public long recordId;
    public String masterPassword;
    public String masterSalt;
    public String masterCreateDate;
    public String normalPassword;
    public String normalSalt;
    public String normalCreateDate;
    public boolean appLock;
    public boolean allBodyLock;
    public boolean allEditLock;
    public boolean allEncrypt;

    @Override
    public final String toString() {
        // Each line ends in a newline, so the text ends with one too. A null string field prints
        // as null, for example masterSalt:null.
        String record = "_id:" + this.recordId + "\n" +
            "masterPass:" + this.masterPassword + "\n" +
            "masterSalt:" + this.masterSalt + "\n" +
            "masterCreateDate:" + this.masterCreateDate + "\n" +
            "normalPass:" + this.normalPassword + "\n" +
            "normalSalt:" + this.normalSalt + "\n" +
            "normalCreateDate:" + this.normalCreateDate + "\n" +
            "appLock:" + this.appLock + "\n" +
            "allBodyLock:" + this.allBodyLock + "\n" +
            "allEditLock:" + this.allEditLock + "\n" +
            "allEncrypt:" + this.allEncrypt + "\n";
        return record;
    }
}
