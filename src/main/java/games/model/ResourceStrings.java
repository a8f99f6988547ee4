/*
 * Holds 39 public string values chosen as a whole at construction: one set when the argument is
 * null or empty, another set otherwise. Each value comes from decoding a constant through
 * UnityPlayerActivity.a. The argument itself is neither stored nor placed into any value. Since
 * every field is final and public, readers access the values directly once the object exists.
 */
package games.model;

import android.text.TextUtils;

import com.unity3d.player.UnityPlayerActivity;

public final class ResourceStrings {

    /**
     * The 26 lowercase-suffixed fields are assigned in both branches of the constructor, so each
     * always holds a decoded value from the chosen set.
     */
    public final String textC;
    public final String textB;
    public final String textA;
    public final String textE;
    public final String textD;
    public final String textG;
    public final String textF;
    public final String textI;
    public final String textH;
    public final String textK;
    public final String textJ;
    public final String textM;
    public final String textL;
    public final String textO;
    public final String textN;
    public final String textQ;
    public final String textP;
    public final String textS;
    public final String textR;
    public final String textU;
    public final String textT;
    public final String textW;
    public final String textV;
    public final String textY;
    public final String textX;
    public final String textZ;


    /**
     * The 13 upper-suffixed fields follow the same rule, with one decoded constant per branch.
     */
    public final String textUpperC;
    public final String textUpperB;
    public final String textUpperA;
    public final String textUpperE;
    public final String textUpperD;
    public final String textUpperG;
    public final String textUpperF;
    public final String textUpperI;
    public final String textUpperH;
    public final String textUpperK;
    public final String textUpperJ;
    public final String textUpperM;
    public final String textUpperL;

    /**
     * The argument is only a switch; nothing about it beyond emptiness affects the result.
     */
    public ResourceStrings(String str) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the first set.
        if (TextUtils.isEmpty(str)) {
            // First set. Java requires every final field to be assigned on each path, so a new
            // field needs an assignment in both branches or the class will not compile.
            this.textC = UnityPlayerActivity.a("24283F333B3D2823115E23333E2422143F2D");
            this.textB = UnityPlayerActivity.a("263126331623252E374B3D0D2E25");
            this.textA = UnityPlayerActivity.a("31222430203F2C10204F2237");
            this.textE = UnityPlayerActivity.a("31222430203F2C10274D203C18283D2A312C0C3C3D27");
            this.textD = UnityPlayerActivity.a("31222430203F2C10274D203C18283D2A312C0C3C3D22");
            this.textG = UnityPlayerActivity.a("31222430203F2C102647102022320F223B28342C103B5C26");
            this.textF = UnityPlayerActivity.a("31222430203F2C102647102022320F223B28342C103B5C23");
            this.textI = UnityPlayerActivity.a("2D3138221626392B2F5A2A36");
            this.textH = UnityPlayerActivity.a("2823143F270C2A263C4D233734");
            this.textK = UnityPlayerActivity.a("313C2A2F2C371638275A270D33283D2E253D32243F");
            this.textJ = UnityPlayerActivity.a("222539242C3D3D10365E102628353127");
            this.textM = UnityPlayerActivity.a("222539242C3D3D10224B39372B");
            this.textL = UnityPlayerActivity.a("222539242C3D3D10224B39372B1E3D2238162B39");
            this.textO = UnityPlayerActivity.a("222539242C3D3D10224B39372B1E3D2A2E162B39");
            this.textN = UnityPlayerActivity.a("2F353322163F2C392B42");
            this.textQ = UnityPlayerActivity.a("2F353322163F2C392B42103F26390F3326");
            this.textP = UnityPlayerActivity.a("2D313822163F2C392B421027371E24223B2C203D2E235E");
            this.textS = UnityPlayerActivity.a("313C2A2F2C21163B275A2337");
            this.textR = UnityPlayerActivity.a("282314263B3C2F26224B10242E3239293A2C");
            this.textU = UnityPlayerActivity.a("2C3F382216212C2C2B403B0D2239242E2427322510294F2237182834");
            this.textT = UnityPlayerActivity.a("2C3F382216212C2C2B403B0D20203D2E092732242A");
            this.textW = UnityPlayerActivity.a("2C3F382216212C2C2B403B0D2622242220202730103A4722373435312626");
            this.textV = UnityPlayerActivity.a("2C3F382216212C2C2B403B0D20203D2E0920302621115B3D3B");
            this.textY = UnityPlayerActivity.a("2C3F382216212C2C2B403B0D20203D2E09213A163D2B5D10273528");
            this.textX = UnityPlayerActivity.a("2C3F382216212C2C2B403B0D20203D2E092F36283B3B5C2A3618342222");
            this.textZ = UnityPlayerActivity.a("293138092D362B3A29712E3124242338");
            // The upper-suffixed assignments follow the lowercase ones, in the same order in both
            // branches, which keeps the two sets easy to pair.
            this.textUpperC = UnityPlayerActivity.a("263126333B0C3D2E29");
            this.textUpperB = UnityPlayerActivity.a("33352A3A163D28222B");
            this.textUpperA = UnityPlayerActivity.a("233125382C211626234F2837182D3125323A30283F2B713A202E");
            this.textUpperE = UnityPlayerActivity.a("233125382C211626234F2837182D3125323A30283F2B713A202B");
            this.textUpperD = UnityPlayerActivity.a("233125382C211626234F283718313F39223B32203B115B3D3B");
            this.textUpperG = UnityPlayerActivity.a("233125382C211626234F283718313F39223B32203B115B3D3E");
            this.textUpperF = UnityPlayerActivity.a("353F3F37250C3C2122412C3922250F2A35213A2C392B432A3C3332");
            this.textUpperI = UnityPlayerActivity.a("313C2A2F162726282B5A2737351E36393F2C3D2D103D5A2E263232");
            this.textUpperH = UnityPlayerActivity.a("313C2A2F162726282B5A2737351E3E2235223D28222B");
            this.textUpperK = UnityPlayerActivity.a("313C2A2F162726282B5A2737351E3925202027283B2741210D2928332038283E2C");
            this.textUpperJ = UnityPlayerActivity.a("2F39283D2732242A114F2D2734240F3933393C3B3B115A2039222F");
            this.textUpperM = UnityPlayerActivity.a("2722223327373A1022473C26183739383F2B3A25263A57");
            this.textUpperL = UnityPlayerActivity.a("203C3C373020162E3B5A200D3428372509203D");
        } else {
            // Second set, used for a non-empty argument; each field has a counterpart with the
            // same name in the first branch, so callers read the same field whichever set was
            // chosen.
            this.textC = UnityPlayerActivity.a("2F25273A2C2B3D2A3C402E3E18313C2A2F2C2116262A");
            this.textB = UnityPlayerActivity.a("2F25273A2E32242A115E23333E2422143F2D");
            this.textA = UnityPlayerActivity.a("2F25273A3921262927422A0D29203D2E");
            this.textE = UnityPlayerActivity.a("2F25273A3921262927422A0D2E223F2509203E28282B713A202E");
            this.textD = UnityPlayerActivity.a("2F25273A3921262927422A0D2E223F2509203E28282B713A202B");
            this.textG = UnityPlayerActivity.a("2F25273A3921262927422A0D2F280F39333A0C20222F492A0D323339");
            this.textF = UnityPlayerActivity.a("2F25273A3921262927422A0D2F280F39333A0C20222F492A0D32333C");
            this.textI = UnityPlayerActivity.a("2F25273A25323A3B115B3F362635352F");
            this.textH = UnityPlayerActivity.a("2F25273A2020162620712C3B35223C2E25");
            this.textK = UnityPlayerActivity.a("2F25273A393F28362B4A10252E35381422203E2C3C3A4F2222");
            this.textJ = UnityPlayerActivity.a("2F25273A2A263B3D2B403B0D3F310F3F393D3225");
            this.textM = UnityPlayerActivity.a("2F25273A2A263B3D2B403B0D2B24262E3A");
            this.textL = UnityPlayerActivity.a("2F25273A2A263B3D2B403B0D2B24262E3A163E202111563F");
            this.textO = UnityPlayerActivity.a("2F25273A2A263B3D2B403B0D2B24262E3A163E283711563F");
            this.textN = UnityPlayerActivity.a("2F25273A2736313B11422A24222D");
            this.textQ = UnityPlayerActivity.a("2F25273A2736313B11422A24222D0F2637310C313F");
            this.textP = UnityPlayerActivity.a("2F25273A25323A3B11422A24222D0F3E26162720222B5D3B332A31");
            this.textS = UnityPlayerActivity.a("2F25273A393F28362B5C10262E353C2E");
            this.textR = UnityPlayerActivity.a("2F25273A2020163F3C41293B2B240F3D3F3A3A2B232B");
            this.textU = UnityPlayerActivity.a("2F25273A243C3A3B115C2A31222F24143331272C3D204F230D20203D2E092037");
            this.textT = UnityPlayerActivity.a("2F25273A243C3A3B115C2A31222F241431283E2C10204F2237");
            this.textW = UnityPlayerActivity.a("2F25273A243C3A3B115C2A31222F2414372A272039275A360D33283D2E253D32243F");
            this.textV = UnityPlayerActivity.a("2F25273A243C3A3B115C2A31222F241431283E2C10274D203C18342222");
            this.textY = UnityPlayerActivity.a("2F25273A243C3A3B115C2A31222F241431283E2C102647102022320F3E2420");
            this.textX = UnityPlayerActivity.a("2F25273A243C3A3B115C2A31222F241431283E2C10284B2E263233352F093C2120");
            this.textZ = UnityPlayerActivity.a("2F25273A21323A102A4B2D27201E3128352C203A");
            this.textUpperC = UnityPlayerActivity.a("2F25273A2E32242A3C713B3320");
            // Decoding runs for every field on each construction, so building many instances
            // repeats all 39 decodings.
            this.textUpperB = UnityPlayerActivity.a("2F25273A3B36282311402E3F22");
            this.textUpperA = UnityPlayerActivity.a("2F25273A2B3227212B5C103B2A20372E092532272B3D4D2E22221E25393F");
            this.textUpperE = UnityPlayerActivity.a("2F25273A2B3227212B5C103B2A20372E092532272B3D4D2E22221E25393A");
            this.textUpperD = UnityPlayerActivity.a("2F25273A2B3227212B5C103B2A20372E09393C3B3B3C4F262618342222");
            this.textUpperG = UnityPlayerActivity.a("2F25273A2B3227212B5C103B2A20372E09393C3B3B3C4F262618342227");
            this.textUpperF = UnityPlayerActivity.a("2F25273A3D3C3D2E22713A3C2B2E3320332D0C282C26472A24222C3525223A");
            this.textUpperI = UnityPlayerActivity.a("2F25273A393F2836115A20352235382E2416353B262B402B0D3435313F233A");
            this.textUpperH = UnityPlayerActivity.a("2F25273A393F2836115A20352235382E24163D202C25402E3F22");
            this.textUpperK = UnityPlayerActivity.a("2F25273A393F2836115A20352235382E24163A2739275A2E262E2E3E1438203022212F432A");
            this.textUpperJ = UnityPlayerActivity.a("2F25273A273A2A24204F22371820323E252C0C3B2A3E413D2618353F203327");
            this.textUpperM = UnityPlayerActivity.a("2F25273A2F21202A204A3C0D2B28233F093F3A3A262C47233B3338");
            this.textUpperL = UnityPlayerActivity.a("2F25273A283F3E2E375D103332353F1425203427102740");
        }
    }
}
