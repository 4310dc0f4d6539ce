package net.minecraft;

/** Stand-in for the game: a player, with its inventory, hands, game mode and main arm; the first hotbar slot is selected. */
public class class_1657 {
    public volatile boolean creative = true;
    public volatile class_1306 mainArm = class_1306.field_6183;
    private final class_1661 inventory = new class_1661();
    private volatile class_1799 offHand = class_1799.field_8037;

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.field_7547.get(0) : offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            inventory.field_7547.set(0, stack);
        } else {
            offHand = stack;
        }
    }

    public boolean method_7337() {
        return creative;
    }

    public class_1306 method_6068() {
        return mainArm;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /**
     * Prints the sound, volume and pitch to standard output, where the game plays the sound.
     */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound: " + sound + ", volume " + volume + ", pitch " + pitch);
    }
}
