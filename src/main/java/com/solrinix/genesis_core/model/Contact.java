/*
 * Serializable contact details whose text form is the name and surname joined by a space.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class Contact  implements Serializable {
    public String Account;
    public String Branch;
    public String CO;
    public String Name;
    public String Surname;
    public String Cellphone;
    public String Email;
    public String Company;

    @Override
    public String toString() {
        String myString = "";

        // A null or empty part is skipped, so Name "A" with Surname "B" gives "A B", only Surname
        // "B" gives "B", and neither gives "".
        if(this.Name != null && !this.Name.isEmpty()) {
            myString += this.Name;
        }
        if(this.Surname != null && !this.Surname.isEmpty()) {
            if(myString.isEmpty()) {
                myString += this.Surname;
            }
            else {
                myString += " " + this.Surname;
            }
        }

        return myString;
    }

}
