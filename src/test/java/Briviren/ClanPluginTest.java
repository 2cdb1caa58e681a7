/*
 * Drives the plug-in end to end: each test writes config.yml and clanowicz.yml into a fresh data
 * folder, starts a StandInServer that loads the plug-in through plugin.yml on the test class path,
 * and feeds it chat lines. run collects what players, the console and broadcasts receive. file
 * rereads the saved YAML, so assertions see what reached disk rather than what the plug-in holds
 * in memory. Every test begins with admin (holding clan.admin), bob and ewa online, and zoe
 * offline.
 */
package Briviren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

import standin.StandInServer;

/** Each form of /aclan and of the two completers, through plugin.yml, Main and the stand-in server. */
class ClanPluginTest {
    /**
     * The plug-in's data folder; StandInServer builds it as plugins/ plus the name in plugin.yml,
     * so this path only matches while that name is Clan2.0.
     */
    private File data;
    private StandInServer server;
    /**
     * Receives everything the server prints; run empties it before each batch, so a result holds
     * only that batch's lines.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void start(TestInfo test) throws Exception {
        // One folder per test method, wiped first, so files saved by an earlier run never carry
        // into this one.
        File directory = new File("target/servers/" + test.getTestMethod().get().getName());
        Main.deleteDirectory(directory);
        data = new File(directory, "plugins/Clan2.0");
        data.mkdirs();
        // wilki has admin as leader, bob as vice, a stored count of three members and a war
        // declared on orly; orly is listed but has no section of its own.
        Files.writeString(new File(data, "config.yml").toPath(), String.join("\n",
                "clany:", "  lista: [wilki, orly]",
                "  wilki: {lider: admin, vlider: bob, tag: WLK, members: [admin, bob, ewa], gracze: 3, wardecs: [orly]}",
                "graczylista: [admin, bob, ewa]", "bounty: []"));
        // Only admin carries the leader tag WLK, ewa starts with 5 clan points, and zoe, in orly,
        // never joins, so she stays offline.
        Files.writeString(new File(data, "clanowicz.yml").toPath(), String.join("\n",
                "gracze:", "  admin: {member: wilki, lider: WLK}", "  bob: {member: wilki}", "  ewa: {member: wilki, clanpunkty: '5'}", "  zoe: {member: orly}"));
        // Constructing the server registers it with Bukkit, so it has to come before load, which
        // runs onEnable.
        server = new StandInServer(directory, new PrintStream(out, true, StandardCharsets.UTF_8));
        server.load(getClass().getClassLoader());
        // Only admin gets clan.admin; bob and ewa join with no permissions at all.
        run("join admin clan.admin", "join bob", "join ewa");
    }

    private List<String> run(String... lines) {
        out.reset();
        for (String line : lines) {
            server.line(line);
        }
        // Splitting on newlines drops the trailing empty piece, but a batch with no output still
        // gives a one-element list holding an empty string.
        return List.of(out.toString(StandardCharsets.UTF_8).split("\n"));
    }

    private FileConfiguration file(String name) {
        return YamlConfiguration.loadConfiguration(new File(data, name));
    }

    @Test
    void startAnswersCommandsAndAliases() {
        // Main copies messages.yml off the class path on enable because the folder starts without
        // it; /ac reaches aclan as an alias.
        assertTrue(new File(data, "messages.yml").exists());
        assertEquals(List.of("[admin] Blad! Poprawne uzycie : /aclan kick [gracz]"), run("admin /ac kick"));
        // No executor is set for clan, so JavaPlugin.onCommand answers false and the usage is
        // printed; /c prints the same text, so that usage holds no <command> placeholder.
        assertEquals(List.of("[admin] /clan", "[admin] /clan"), run("admin /clan", "admin /c"));
    }

    @Test
    void menuOpensForAdminsOnly() {
        // Of the 54 slots only the six filled ones are printed, each with its material and display
        // name.
        assertEquals(List.of("[admin] opens \"Panel administratora klanow\" (54 slots)",
                "  10 DIAMOND \"Nagrody za glowe\"", "  12 NETHERITE_BOOTS \"Wyrzuc gracza z klanu\"",
                "  14 NETHERITE_HELMET \"Przekaz przywodztwo klanu\"", "  16 GLOWSTONE_DUST \"Punkty klanowe\"",
                "  28 ENCHANTED_BOOK \"Ustawienia\"", "  53 DIAMOND_BLOCK \"Zamknij\""), run("admin /aclan"));
        assertEquals("[bob] Blad! Nie masz uprawnien do tej komendy.", run("bob /aclan").get(0));
        // The console gets one line naming the subcommands instead of a menu.
        assertEquals(List.of("[console] /aclan [kick|bounty|demote|points|settings]"), run("console /aclan"));
    }

    @Test
    void kickRemovesMemberButNotLeaderOrClanless() {
        // Ewa typed with a capital still reaches ewa. The two lines before the reply are console
        // commands that the plug-in dispatches and the server prints instead of running.
        assertEquals(List.of("[console] lp user ewa meta removesuffix 10 ", "[console] lp user ewa permission unset clan.player",
                "[admin] Udalo sie usunac gracza Ewa z CLanu."), run("admin /aclan kick Ewa"));
        assertEquals(List.of("admin", "bob"), file("config.yml").getStringList("clany.wilki.members"));
        // The stored count drops from 3 to 2; ewa's membership turns to none and her points entry
        // is removed.
        assertEquals("2", file("config.yml").getString("clany.wilki.gracze"));
        assertEquals("none", file("clanowicz.yml").getString("gracze.ewa.member"));
        assertNull(file("clanowicz.yml").getString("gracze.ewa.clanpunkty"));
        // The leader is refused, ewa is now clanless, an unknown name gets the same clanless
        // message, zoe belongs to orly, and the console's kick of bob is refused as well.
        assertEquals(List.of("[admin] Blad!  Nie mozna wyrzucic lidera klanu.",
                "[admin] Blad! Ten gracz nie nalezy do zadnego klanu.",
                "[admin] Blad! Ten gracz nie nalezy do zadnego klanu.", "[admin] Blad! Ten gracz nie nalezy do tego klanu.",
                "[console] Blad! Ten gracz nie nalezy do tego klanu."),
                run("admin /aclan kick admin", "admin /aclan kick ewa", "admin /aclan kick nobody", "admin /aclan kick zoe",
                        "console /aclan kick bob"));
        // These checks run after the refusals: the count stays 2, zoe keeps orly and no entry is
        // created for nobody.
        assertEquals("2", file("config.yml").getString("clany.wilki.gracze"));
        assertEquals("orly", file("clanowicz.yml").getString("gracze.zoe.member"));
        assertNull(file("clanowicz.yml").get("gracze.nobody"));
    }

    @Test
    void bountySetAddsToTheStoredTotal() {
        run("admin /aclan bounty set bob 50");
        // The reply echoes the 25 just given, while the broadcast shows the running total 50 + 25
        // = 75.0, which is stored as a decimal.
        assertEquals(List.of("[admin] Wyznaczono nagrode 25 za glowe gracza : bob",
                "[broadcast] UWAGA! Wyznaczono nagrode za glowe gracza : bob",
                "[broadcast] UWAGA! Obecna nagroda za jego glowe : 75.0 $"), run("admin /aclan bounty set bob 25"));
        assertEquals("75.0", file("clanowicz.yml").getString("gracze.bob.bounty"));
        // bob appears once in the list although he was given a bounty twice.
        assertEquals(List.of("bob"), file("config.yml").getStringList("bounty"));
        assertEquals(List.of("[admin] Blad! Podaj liczbe, nie slowa.", "[admin] Blad! Nie ma takiego gracza."),
                run("admin /aclan bounty set bob x", "admin /aclan bounty set zed 5"));
    }

    @Test
    void bountyRemoveTakesThePlayerOffTheList() {
        run("admin /aclan bounty set bob 50");
        // Removal stores 0 rather than deleting the bounty and empties the list, so a second
        // removal is refused.
        assertEquals(List.of("[admin] Usunieto nagrode za glowe gracza : bob"), run("admin /aclan bounty remove bob"));
        assertEquals(List.of(), file("config.yml").getStringList("bounty"));
        assertEquals("0", file("clanowicz.yml").getString("gracze.bob.bounty"));
        assertEquals(List.of("[admin] Blad! Ten gracz nie ma jeszcze nagrody za glowe."), run("admin /aclan bounty remove bob"));
    }

    @Test
    void demotePassesLeadershipToAnOnlineMember() {
        // zed never joined, so the transfer is refused before anything changes.
        assertEquals(List.of("[admin] Blad! Nowy lider musi byc online."), run("admin /aclan demote zed"));
        // bob, the vice leader, loses clan.vowner and admin loses clan.owner and clan.war, which
        // bob then gains. The stored leader becomes bob, the vice slot becomes none, and the WLK
        // tag moves from admin's entry to bob's.
        assertEquals(List.of("[console] luckperms user bob permission unset clan.vowner",
                "[console] luckperms user admin permission unset clan.owner",
                "[console] luckperms user admin permission unset clan.war",
                "[console] luckperms user bob permission set clan.owner true",
                "[console] luckperms user bob permission set clan.war true",
                "[admin] Przekazano przywodztwo klanu graczowi bob"), run("admin /aclan demote bob"));
        assertEquals("bob", file("config.yml").getString("clany.wilki.lider"));
        assertEquals("none", file("config.yml").getString("clany.wilki.vlider"));
        assertEquals("WLK", file("clanowicz.yml").getString("gracze.bob.lider"));
        assertNull(file("clanowicz.yml").getString("gracze.admin.lider"));
    }

    @Test
    void pointsSetAndAddForOnlinePlayers() {
        // ewa's stored 5 plus 10 gives 15, while the reply shows only the 10 that was added.
        assertEquals(List.of("[admin] Dodano punkty klanowe graczowi ewa na 10"), run("admin /aclan points add ewa 10"));
        assertEquals("15", file("clanowicz.yml").getString("gracze.ewa.clanpunkty"));
        run("admin /aclan points add bob 3");
        // bob had no points entry, so adding 3 starts from nothing and gives 3; set then replaces
        // that with 7.
        assertEquals("3", file("clanowicz.yml").getString("gracze.bob.clanpunkty"));
        assertEquals(List.of("[admin] Ustawiono punkty klanowe gracza bob na 7"), run("admin /aclan points set bob 7"));
        assertEquals("7", file("clanowicz.yml").getString("gracze.bob.clanpunkty"));
        assertEquals(List.of("[console] Ustawiono punkty klanowe gracza ewa na 2"), run("console /aclan points set ewa 2"));
        // zed is offline and 1.5 is not a whole number, so both are refused.
        assertEquals(List.of("[admin] Blad! Ten gracz musi byc online.", "[admin] Blad! Podaj liczbe, nie slowa."),
                run("admin /aclan points set zed 5", "admin /aclan points set bob 1.5"));
    }

    @Test
    void settingsAreStoredAndReloaded() throws IOException {
        // Subcommand names and stored keys differ: seq is kept under clansaveq and wardec under
        // warmember, while command, killpoints and war keep their own names.
        run("admin /aclan settings seq 1", "admin /aclan settings command 2", "admin /aclan settings war 4", "admin /aclan settings wardec 5");
        assertEquals(List.of("[admin] Ustawiono punkty za zabojstwo na 3"), run("admin /aclan settings killpoints 3"));
        FileConfiguration settings = file("settings.yml");
        assertEquals(List.of("1", "2", "3", "4", "5"), List.of(settings.getString("clansaveq"), settings.getString("command"),
                settings.getString("killpoints"), settings.getString("war"), settings.getString("warmember")));
        assertEquals(List.of("[admin] Blad! Podaj liczbe, nie slowa."), run("admin /aclan settings war x"));
        // With the file deleted on disk, reload still leaves ewa's membership in place, because
        // the plug-in writes its data back before reading.
        Files.delete(new File(data, "clanowicz.yml").toPath());
        assertEquals(List.of("[admin] Zapisano i przeladowano wszystkie pliki."), run("admin /aclan settings reload"));
        assertEquals("wilki", file("clanowicz.yml").getString("gracze.ewa.member"));
    }

    @Test
    void aclanCompletion() {
        // A trailing space leaves an empty last argument, so the whole list is offered; for kick
        // b, bob is the only joined player whose name starts with b.
        assertEquals(List.of("[admin] tab: bounty, demote, kick, points, settings",
                "[admin] tab: killpoints, command, reload, seq, war, wardec", "[admin] tab: add, set", "[admin] tab: bob"),
                run("admin tab /aclan ", "admin tab /ac settings ", "admin tab /aclan points ", "admin tab /aclan kick b"));
    }

    @Test
    void clanCompletion() {
        // /clan offers the same list to a player with clan.admin and to nowy, who has no
        // permissions.
        assertTrue(run("admin tab /clan ").get(0).contains(", points, rename,"));
        assertTrue(run("join nowy", "nowy tab /clan ").get(0).contains(", points, rename,"));
        // join offers both clans in config order, waraccept and warmember accept offer only orly,
        // and points offers add and set.
        assertEquals(List.of("[admin] tab: wilki, orly", "[admin] tab: orly", "[admin] tab: orly", "[admin] tab: add, set"),
                run("admin tab /c join ", "admin tab /c waraccept ", "admin tab /c warmember accept o", "admin tab /c points "));
    }
}
