package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the game: a player's inventory; field_7547 holds its 36 slots, 0 to 8 the hotbar. */
public class class_1661 {
    public final List<class_1799> field_7547 = Collections.synchronizedList(new ArrayList<>(Collections.nCopies(36, class_1799.field_8037)));
}
