/*
 * Holds one long value, which defaults to zero.
 */
package app.encoding;

public class Timestamp {
    public long value;

    public Timestamp(){
        this(0);
    }

    public Timestamp(long value){
        this.value = value;
    }
}
