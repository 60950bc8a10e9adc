// Stand-in for Minecraft's ClientWorld: the client's world and the players in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_638 extends class_1937 {
    private final List<class_742> players = new ArrayList<>();

    public class_638(Map<class_2338, class_2680> blocks) { super(blocks, true); }
    public List<class_742> method_18456() { return players; }
}
