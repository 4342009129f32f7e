/*
 * Writes ReportIndex.html in the working directory as an HTML table with one row per .txt file
 * found there. Each such file is loaded as properties naming a module, browser, report link and
 * CSV path. openCSVWala tallies that CSV's test rows into pass and fail counts, and createMyReport
 * writes them beside the total.
 */
import com.opencsv.CSVReader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class myReader {

/**
 * openCSVWala counts into locals of the same names, so it does not update these fields.
 */
int countPass =0;
int countFail = 0;

public int[] openCSVWala(CSVReader r) throws IOException
{
	int countPass =0;
	int countFail = 0;
	List<String[]> allRows = r.readAll();
	
	
	for( String[] row : allRows ){
		
		// Arrays.toString joins cells as "[a, b]", so the match can sit in any cell. For example,
		// {"Test Cases","Login","PASSED"} becomes "[Test Cases, Login, PASSED]" and counts as a
		// pass, while any other matching row counts as a fail.
		if (Arrays.toString(row).contains("Test Cases")) {
		
			String myLine = Arrays.toString(row);
			
			if (myLine.contains("PASSED")) {
				countPass++;
				
			}
			else
				countFail++;
		}

	}
	
	int[] count = {countPass,countFail};
	
	
	return count;
}

	public void createMyReport() throws IOException {
		Path currentRelativePath = Paths.get("");
		String absolutePath = currentRelativePath.toAbsolutePath().toString();

		String HeadString = "<html>" +
				"<head>" +
				"<style>" +
				"table, th, td {" +
				"border: 1px solid black;" +
				"padding: 5px;" +
				"}" +
				"table {" +
				"border-spacing: 3px;" +
				"}" +
				"</style>" +
				"</head>" +
				"<title>Access Sanity</title>" +
				"<body><br><br><br>" +
			    "<table style=\"width:100%\">" +
				"<tr>" +
				"<th>Module</th>" +
				"<th>Report</th>" +
				"<th>Browser</th>" +
				"<th>Total Test Cases</th>" +
				"<th>PASS</th>" +
				"<th>FAIL</th>" +
				"</tr>";

		File[] files = getFile();

		String FileName = absolutePath + "/ReportIndex.html";
		System.out.println("to write - " + FileName);

		// The file is opened in append mode, so each run adds another full html document after any
		// earlier content.
		FileWriter fileWriter = new FileWriter(FileName,true);
		BufferedWriter out = new BufferedWriter(fileWriter);
		try {
			out.write(HeadString);

			// one table row per .txt config file in the working directory
			for (int i = 0; i < files.length; i++) {

				String fileName = files[i].getName();
			
				String configFile = absolutePath + "/" + fileName;
				System.out.println("config Name = " + configFile);

				Properties configProperties = new Properties();
				try (FileInputStream configStream = new FileInputStream(configFile)) {
					configProperties.load(configStream);
				}

				String Module = configProperties.getProperty("Module");
				String browser = configProperties.getProperty("browser");
				String reportName = configProperties.getProperty("reportName");
				String csvfile = configProperties.getProperty("csvfile");
			
				int[] myCount;
				// The last argument skips the CSV's first line, so a header row is never counted.
				try (CSVReader reader = new CSVReader(new FileReader(csvfile), ',', '"', 1)) {
					myCount = openCSVWala(reader);
				}
			
				// The total is pass plus fail, so 7 passed and 2 failed rows give 9.
				int TC = myCount[0] + myCount[1];
			
				String ModuleName = "<tr><td>" + Module + "</td>";
				String Report = "<td> <a href=\"" + reportName + "\" target=\"_blank\">" + reportName + "</a></td>";
				String Browser = "<td>" + browser + "</td>";
			
				String TCCount = "<td>" + TC + "</td>" + "<td>" + myCount[0] + "</td>" + "<td>" + myCount[1] + "</td></tr>";
			
				System.out.println(Module);
				System.out.println(Report);
				System.out.println(Browser);
				System.out.println(TCCount);
				out.write(ModuleName);
				out.write(Report);
				out.write(Browser);
				out.write(TCCount);

			}
	
			String endString = "</table></body></html>";
			out.write(endString);

		} finally {
			out.close();
		}
		System.out.println("File created successfully");
	}

	public File[] getFile() {
		Path currentRelativePath = Paths.get("");
		String absolutePath = currentRelativePath.toAbsolutePath().toString();

		File[] files = null;
		try {
			File f = new File(absolutePath);
			FilenameFilter filter = new FilenameFilter() {
				@Override
				public boolean accept(File f, String name) {
					// The suffix match is case-sensitive, so a ".TXT" file is not listed.
					return name.endsWith(".txt");
				}
			};
			// listFiles returns null if the path is not a readable directory, and that null is
			// returned as is.
			files = f.listFiles(filter);
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
		return files;
	}

}
