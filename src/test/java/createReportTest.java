import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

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
		write("login.csv", "Name,Status\nTest Suites/Login,PASSED\nTest Cases/Good,PASSED\n"
				+ "Test Cases/Bad,FAILED\nTest Cases/Blank,\nOther row,FAILED\n");
		write("search.txt", "Module=Search\nbrowser=Firefox\nreportName=search.html\ncsvfile=search.csv\n");
		write("search.csv", "Test Cases/Header,FAILED\nTest Cases/One,PASSED\n\"Test Cases/Two, quoted\",PASSED\n");

		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "createReport")
				.directory(tmp.getRoot()).redirectErrorStream(true).start();
		String output = new String(p.getInputStream().readAllBytes());
		assertEquals(output, 0, p.waitFor());
		assertTrue(output, output.contains("File created successfully"));

		String html = Files.readString(tmp.getRoot().toPath().resolve("ReportIndex.html"));
		assertTrue(html, html.contains("<tr><td>Login</td><td> <a href=\"login.html\" target=\"_blank\">login.html</a></td>"
				+ "<td>Chrome</td><td>3</td><td>1</td><td>2</td></tr>"));
		assertTrue(html, html.contains("<tr><td>Search</td><td> <a href=\"search.html\" target=\"_blank\">search.html</a></td>"
				+ "<td>Firefox</td><td>2</td><td>2</td><td>0</td></tr>"));
	}
}
