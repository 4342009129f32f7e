/*
 * Tests createReport in two ways. The first runs its main in a separate JVM inside a temporary
 * folder of config .txt files and their CSVs, then checks rows in the ReportIndex.html it writes.
 * The second calls newFileWala directly with System.out captured.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class createReportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private void write(String name, String text) throws Exception {
		Files.writeString(tmp.getRoot().toPath().resolve(name), text);
	}

	@Test
	public void mainWritesOneCountedRowPerConfig() throws Exception {
		write("login.txt", "Module=Login\nbrowser=Chrome\nreportName=login.html\ncsvfile=login.csv\n");
		// Only "Test Cases/" rows after the first line are counted, and any status other than
		// PASSED counts as failed: Good, Bad and Blank give total 3, passed 1, failed 2.
		write("login.csv", "Name,Status\nTest Suites/Login,PASSED\nTest Cases/Good,PASSED\n"
				+ "Test Cases/Bad,FAILED\nTest Cases/Blank,\nOther row,FAILED\n");
		write("search.txt", "Module=Search\nbrowser=Firefox\nreportName=search.html\ncsvfile=search.csv\n");
		// The first line is skipped even without a header, so total is 2 (One and the quoted Two),
		// both passed.
		write("search.csv", "Test Cases/Header,FAILED\nTest Cases/One,PASSED\n\"Test Cases/Two, quoted\",PASSED\n");

		// Uses the same classpath and the temp folder as working directory, so createReport
		// resolves its files there; merged stderr appears in assertion messages.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "createReport")
				.directory(tmp.getRoot()).redirectErrorStream(true).start();
		// Reading the output before waitFor keeps a full pipe from blocking the child.
		String output = new String(p.getInputStream().readAllBytes());
		assertEquals(output, 0, p.waitFor());
		assertTrue(output, output.contains("File created successfully"));

		String html = Files.readString(tmp.getRoot().toPath().resolve("ReportIndex.html"));
		assertTrue(html, html.contains("<tr><td>Login</td><td> <a href=\"login.html\" target=\"_blank\">login.html</a></td>"
				+ "<td>Chrome</td><td>3</td><td>1</td><td>2</td></tr>"));
		assertTrue(html, html.contains("<tr><td>Search</td><td> <a href=\"search.html\" target=\"_blank\">search.html</a></td>"
				+ "<td>Firefox</td><td>2</td><td>2</td><td>0</td></tr>"));
	}

	@Test
	public void newFileWalaPrintsAnEmptyLinePerLineOfTheSample() throws Exception {
		// Relative to the test JVM's working directory, not the temp folder.
		Path sample = new File("data/20191206_194538.csv").toPath();
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		PrintStream original = System.out;
		System.setOut(new PrintStream(captured, true));
		try {
			new createReport().newFileWala();
		} finally {
			System.setOut(original);
		}
		// Expects exactly one line separator per sample line and nothing else.
		String lines = System.lineSeparator().repeat(Files.readAllLines(sample).size());
		assertEquals(lines, captured.toString());
	}
}
